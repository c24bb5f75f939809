package com.valsavia.hising.model.entity;

/**
 * Result of api/audition/join: the id of the joined audition.
 */
public class AuditionJoinResult {

    public int id;
}
