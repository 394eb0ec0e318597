/*
 * Names for ways a navigation step can combine back stack changes with adding or replacing.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

public enum NavigationMode {
    ADD_TO_BACK_STACK_AND_REPLACE,
    ADD_TO_BACK_STACK_AND_ADD,
    POP_BACK_STACK_AND_REPLACE,
    ADD,
    REPLACE
}
