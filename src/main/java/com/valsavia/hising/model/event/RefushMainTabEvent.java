/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.valsavia.hising.model.event;

public class RefushMainTabEvent {
}
