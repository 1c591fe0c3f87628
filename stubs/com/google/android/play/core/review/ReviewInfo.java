// Stand-in for Play's in-app review grant.
package com.google.android.play.core.review;

public class ReviewInfo {
}
