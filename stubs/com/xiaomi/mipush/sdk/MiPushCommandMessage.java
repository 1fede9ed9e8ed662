// Stand-in for the Xiaomi MiPush SDK's MiPushCommandMessage (com.xiaomi.mipush.sdk): the result
// of a command such as "register".
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    static final String KEY_COMMAND = "command";
    static final String KEY_COMMAND_ARGUMENTS = "commandArguments";
    static final String KEY_RESULT_CODE = "resultCode";
    static final String KEY_REASON = "reason";

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMMAND, command);
        bundle.putStringArrayList(KEY_COMMAND_ARGUMENTS,
                commandArguments == null ? null : new ArrayList<>(commandArguments));
        bundle.putLong(KEY_RESULT_CODE, resultCode);
        bundle.putString(KEY_REASON, reason);
        return bundle;
    }

    public static MiPushCommandMessage fromBundle(Bundle bundle) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.command = bundle.getString(KEY_COMMAND);
        message.commandArguments = bundle.getStringArrayList(KEY_COMMAND_ARGUMENTS);
        message.resultCode = bundle.getLong(KEY_RESULT_CODE, -1L);
        message.reason = bundle.getString(KEY_REASON);
        return message;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason
                + "}, commandArguments={" + commandArguments + "}";
    }
}
