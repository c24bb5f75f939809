/*
 * Empty marker type with no fields, so its class alone is the message.
 */
package com.valsavia.hising.model.event;

public class ResetCurrentEvent {
}
