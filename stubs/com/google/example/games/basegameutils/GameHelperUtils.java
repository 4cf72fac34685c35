package com.google.example.games.basegameutils;

/**
 * Stand-in for the sign-in helper's code texts (not served here).
 */
public class GameHelperUtils {
    private static final String[] SERVICE_ERRORS = {"SUCCESS", "SERVICE_MISSING",
            "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED", "SIGN_IN_REQUIRED",
            "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR", "INTERNAL_ERROR"};

    /** Text of an activity result code. */
    public static String activityResponseCodeToString(int code) {
        switch (code) {
            case -1:
                return "RESULT_OK";
            case 0:
                return "RESULT_CANCELED";
            case 10001:
                return "RESULT_RECONNECT_REQUIRED";
            case 10002:
                return "RESULT_SIGN_IN_FAILED";
            default:
                return String.valueOf(code);
        }
    }

    /** Text of a service error code. */
    public static String errorCodeToString(int code) {
        return code >= 0 && code < SERVICE_ERRORS.length ? SERVICE_ERRORS[code] : String.valueOf(code);
    }
}
