// Stand-in for the Bukkit API's Player: the server prints its messages as "[name] text".
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, boolean operator) {
        this.prefix = "[" + name + "] ";
        this.operator = operator;
    }

    public Player spigot() { return this; }

    public void sendMessage(BaseComponent component) {
        String text = component.toLegacyText();
        for (Content hover : component.getHoverEvent().getContents()) text += " " + ((Text) hover).getValue();
        sendMessage(text);
    }
}
