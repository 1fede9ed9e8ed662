package com.pelvatix.library_core.platform.bean.response.car;

/**
 * Reply of unReadNum. CarManger hands it to the callback unread, so no key of it is known.
 */
public class Responses {
}
