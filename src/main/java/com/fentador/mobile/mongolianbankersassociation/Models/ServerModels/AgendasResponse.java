/*
 * Declares no fields, so Gson maps any JSON object here and keeps nothing.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

public class AgendasResponse {
}
