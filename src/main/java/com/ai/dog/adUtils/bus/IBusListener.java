/*
 * Implementers receive each pushed BusEvent through the single onBusEvent callback.
 */
package com.ai.dog.adUtils.bus;

public interface IBusListener {

    void onBusEvent(BusEvent pushedEvent);
}
