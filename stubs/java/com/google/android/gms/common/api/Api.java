/* Stand-in for Play services' Api: a token for one API a GoogleApiClient is built with, typed
 * by the options that API takes. */
package com.google.android.gms.common.api;

public final class Api<O> {
}
