// Stand-in for the Xiaomi MiPush SDK's event processor (com.xiaomi.clientreport.processor): b holds
// the event records not yet uploaded, a list per event type.
package com.xiaomi.clientreport.processor;

import java.util.ArrayList;
import java.util.HashMap;

public class a_2 {
    public HashMap<String, ArrayList> b = new HashMap<>();
}
