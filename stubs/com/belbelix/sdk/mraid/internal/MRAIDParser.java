/*
 * Part of the Belbelix ad SDK whose source this project lacks: a small helper written plainly from
 * what its callers need.
 */
package com.belbelix.sdk.mraid.internal;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class MRAIDParser {

    private MRAIDParser() {
    }

    /**
     * Reads a command url such as "mraid://open?url=..." into its "command" and its parameters;
     * null when it is not an mraid url.
     */
    public static Map<String, String> parseCommandUrl(String commandUrl) {
        Uri uri = Uri.parse(commandUrl);
        if (!"mraid".equals(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        Map<String, String> commands = new HashMap<>();
        commands.put("command", uri.getHost());
        for (String name : uri.getQueryParameterNames()) {
            commands.put(name, uri.getQueryParameter(name));
        }
        return commands;
    }
}
