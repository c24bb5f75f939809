package com.valsavia.hising.model.entity;

/**
 * EventBus event telling whether the user's certification passed review.
 */
public class AuditInfoEvent {

    private final boolean auditPass;

    public AuditInfoEvent(boolean auditPass) {
        this.auditPass = auditPass;
    }

    public boolean isAuditPass() {
        return auditPass;
    }
}
