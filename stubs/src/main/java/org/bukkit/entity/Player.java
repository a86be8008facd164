// Stand-in for the Bukkit API's Player: the server prints its messages as "[name] text".
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, boolean op) {
        prefix = "[" + name + "] ";
        operator = op;
    }

    public Player spigot() { return this; }

    public void sendMessage(BaseComponent component) {
        String text = component.toLegacyText();
        for (Content hover : component.getHoverEvent().getContents()) text += " " + ((Text) hover).getValue();
        sendMessage(text);
    }
}
