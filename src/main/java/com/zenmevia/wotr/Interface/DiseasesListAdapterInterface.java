/*
 * Declares no members, so it imposes nothing and serves only as a type.
 */
package com.zenmevia.wotr.Interface;

public interface DiseasesListAdapterInterface {
}
