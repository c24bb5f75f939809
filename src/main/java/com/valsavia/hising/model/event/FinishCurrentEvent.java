/*
 * Empty marker type with no fields or methods, so only its class carries meaning.
 */
package com.valsavia.hising.model.event;

public class FinishCurrentEvent {
}
