package com.ai.dog.adUtils.bus;

/**
 * An event pushed over the bus to an IBusListener.
 */
public class BusEvent {
}
