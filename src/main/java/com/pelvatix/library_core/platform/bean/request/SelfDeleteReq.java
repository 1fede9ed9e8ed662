package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of selfDelete (account deletion); it has no keys, the token names the user.
 */
public class SelfDeleteReq {
}
