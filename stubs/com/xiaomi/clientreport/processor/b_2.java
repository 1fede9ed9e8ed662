// Stand-in for the Xiaomi MiPush SDK's perf processor (com.xiaomi.clientreport.processor): b holds
// the perf records not yet uploaded, a map by record key per "type#code" group.
package com.xiaomi.clientreport.processor;

import java.util.HashMap;

public class b_2 {
    public HashMap<String, HashMap> b = new HashMap<>();
}
