// Stand-in for com.twitter.sdk.android.core.TwitterApiClient (Twitter Kit, not served):
// getStatusesService().show(...) as a GET of statuses/show.json under baseUrl with OkHttp, the body read
// into a Tweet by Gson, answered as retrofit's Response.
package com.twitter.sdk.android.core;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.Tweet;

public class TwitterApiClient {
    /**
     * Base URL of the Twitter REST API; a test points it at a local server.
     */
    public static String baseUrl = "https://api.twitter.com/1.1/";
    public static final OkHttpClient httpClient = new OkHttpClient();

    public StatusesService getStatusesService() {
        return new StatusesService();
    }

    public static class StatusesService {
        public Call show(long id, Boolean trimUser, Boolean includeMyRetweet, Boolean includeEntities) {
            return new Call(baseUrl + "statuses/show.json?id=" + id + "&trim_user=" + trimUser
                    + "&include_my_retweet=" + includeMyRetweet + "&include_entities=" + includeEntities);
        }
    }

    public static class Call {
        public final String url;

        public Call(String url) {
            this.url = url;
        }

        public retrofit2.Response<Tweet> execute() throws IOException {
            try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    return retrofit2.Response.error(body, response);
                }
                Tweet tweet = body != null ? new Gson().fromJson(body.charStream(), Tweet.class) : null;
                return retrofit2.Response.success(tweet, response);
            }
        }
    }
}
