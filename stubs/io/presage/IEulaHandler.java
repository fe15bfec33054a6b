// Stand-in for the Presage SDK (io.presage.IEulaHandler): the EULA events the app's AdManager
// implements and hands on.
package io.presage;

public interface IEulaHandler {

    void onEulaFound();

    void onEulaNotFound();

    void onEulaClosed();
}
