/*
 * Reports a new on or off state as one boolean.
 */
package appservice;

public interface ToggleCallback {

    void onChanged(boolean on);

}
