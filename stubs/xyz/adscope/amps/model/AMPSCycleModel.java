// Stand-in for the AdScope AMPS ad SDK's AMPSCycleModel (xyz.adscope.amps.model): one report cycle.
package xyz.adscope.amps.model;

public class AMPSCycleModel {
}
