package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of unBindWx; it has no keys, the token names the user.
 */
public class UnBindWxReq {
}
