package com.fentador.mobile.mongolianbankersassociation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.fentador.mobile.mongolianbankersassociation.permission.C2D_MESSAGE";
  }
}
