// Stand-in for the HeyTap (OPPO) push SDK's CompatibleDataMessageCallbackService
// (com.heytap.msp.push.service): the older-channel service the app extends; it takes messages as
// DataMessageCallbackService does.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
