/*
 * Stand-in for the private svkj base MVVM library (not served by any registry): a command a layout
 * binds to a click; execute() runs its action.
 */
package com.svkj.basemvvm.binding.command;

public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
