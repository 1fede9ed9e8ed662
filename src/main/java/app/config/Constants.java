/*
 * Holds one shared HttpRequest, created once when this class loads.
 */
package app.config;

import app.http.HttpRequest;

public abstract class Constants
{
    public static final HttpRequest defaultConfig = new HttpRequest(3);
}
