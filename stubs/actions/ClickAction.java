// Stand-in for an unidentified library click action.
package actions;

public interface ClickAction {
    void perform();
}
