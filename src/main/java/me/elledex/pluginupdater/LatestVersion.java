/*
 * Standalone entry point that queries the legacy update endpoint for one fixed resource id and
 * prints the response body, or a fixed string on failure.
 */
package me.elledex.pluginupdater;

import com.github.kevinsawicki.http.HttpRequest;

public class LatestVersion {

    public static void main(String... args) {

        HttpRequest request = HttpRequest.get(System.getProperty("spigot.api", "https://api.spigotmc.org") + "/legacy/update.php?resource=80611");

        if(request.ok()) {

            System.out.println(request.body());

        } else {

            System.out.println("AAAa");
        }
    }
}
