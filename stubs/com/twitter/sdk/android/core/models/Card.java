// Stand-in for com.twitter.sdk.android.core.models.Card (Twitter Kit, not served): only named as a type by unnamed.Tweet.
package com.twitter.sdk.android.core.models;

public class Card {
}
