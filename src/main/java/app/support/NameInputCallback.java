/*
 * Single-method callback that receives a name the user entered.
 */
package app.support;

public interface NameInputCallback {
    void onNameInput(String name);
}
