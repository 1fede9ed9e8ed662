// Stand-in for the AdScope AMPS ad SDK's AMPSReportLoader (xyz.adscope.amps.report): the ad stand-in reports nothing.
package xyz.adscope.amps.report;

import xyz.adscope.amps.model.AMPSCycleModel;

public class AMPSReportLoader {
    public static void c(AMPSReportLoader loader, AMPSCycleModel cycleModel, String value) {
    }

    public static void a(AMPSReportLoader loader, String key, String value) {
    }
}
