/*
 * Stand-in for the private svkj base MVVM library (not served by any registry): a bound action.
 */
package com.svkj.basemvvm.binding.command;

public interface BindingAction {
    void call();
}
