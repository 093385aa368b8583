package com.zenridex.trablido.ui.activity;

import com.zenridex.trablido.data.model.Section;
import com.zenridex.trablido.data.model.Video;
import com.zenridex.trablido.data.response.PointsResponse;
import com.zenridex.trablido.ui.base.BaseBindingFragment;
import com.zenridex.trablido.ui.fragment.NewRequestFragment;
import com.zenridex.trablido.ui.tools.ItemClickDispatcher;
import com.zenridex.trablido.ui.tools.ItemClickListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Adapter for several callback interfaces. Each method casts the delegate to the type it needs, so
 * a delegate of any other type throws ClassCastException.
 */
public final class DelegatingCallback implements ItemClickListener, androidx.lifecycle.q, com.google.android.datatransport.runtime.synchronization.b.a {
    public final Object delegate;

    public DelegatingCallback(Object obj) {
        this.delegate = obj;
    }

    // Posts the gzipped JSON request and maps the HTTP status to a response.
    public Object execute(Object obj) throws IOException {
        com.google.android.datatransport.cct.b backend = (com.google.android.datatransport.cct.b) this.delegate;
        com.google.android.datatransport.cct.b.a request = (com.google.android.datatransport.cct.b.a) obj;
        androidx.constraintlayout.core.widgets.b.d("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30 seconds. The read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g_3);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned with its Location so the
        // caller decides where to resend.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection's output stream closes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            com.google.firebase.encoders.a encoder = backend.a_4;
            com.google.android.datatransport.cct.internal.o requestBody = request.b;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            com.google.firebase.encoders.json.e encoderConfig = ((com.google.firebase.encoders.json.d) encoder).a;
            com.google.firebase.encoders.json.f encoderContext = new com.google.firebase.encoders.json.f(writer,
                    encoderConfig.a_4, encoderConfig.b_3, encoderConfig.c_3, encoderConfig.d);
            encoderContext.f(requestBody, false);
            encoderContext.h();
            // Flushing moves text still held in the BufferedWriter into the gzip stream. Closing
            // the gzip stream alone would drop it.
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            androidx.constraintlayout.core.widgets.b.g("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new com.google.android.datatransport.cct.b.b_2(500, null, 0L);
        } catch (com.google.firebase.encoders.c | IOException e2) {
            androidx.constraintlayout.core.widgets.b.g("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new com.google.android.datatransport.cct.b.b_2(400, null, 0L);
        }
        // The response status is read only after the body has been fully written and closed.
        int responseCode = httpURLConnection.getResponseCode();
        androidx.constraintlayout.core.widgets.b.i("CctTransportBackend", "Status Code: " + responseCode);
        androidx.constraintlayout.core.widgets.b.i("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        androidx.constraintlayout.core.widgets.b.i("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirect codes skip this block and go to the Location branch below.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any status other than 200 returns without reading the body.
            if (responseCode != 200) {
                return new com.google.android.datatransport.cct.b.b_2(responseCode, null, 0L);
            }
            // The body is decompressed only when the server labels it gzip. Otherwise the raw
            // stream is parsed.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The JSON body is parsed, and one long value from it becomes the third field. The
                // redirect URL stays null.
                com.google.android.datatransport.cct.b.b_2 response = new com.google.android.datatransport.cct.b.b_2(responseCode, null,
                        ((com.google.android.datatransport.cct.internal.m) com.google.android.datatransport.cct.internal.s.a(
                                new BufferedReader(new InputStreamReader(responseStream)))).a);
                return response;
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        // A missing or malformed Location header makes new URL throw MalformedURLException, which
        // leaves this method as an IOException.
        return new com.google.android.datatransport.cct.b.b_2(responseCode, new URL(headerField), 0L);
    }

    @Override
    public void c(Object obj) {
        // This callback requires the delegate to be a NewRequestFragment.
        BaseBindingFragment fragment = (NewRequestFragment) this.delegate;
        PointsResponse pointsResponse = (PointsResponse) obj;
        fragment.showMessage(pointsResponse.getMessage());
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // Video clicks go through the ads manager first. The callback keeps both the activity and
        // the clicked video.
        DetailsActivity detailsActivity = (DetailsActivity) this.delegate;
        Video video = (Video) obj;
        detailsActivity.adsManager.a(new DetailsVideoAdCallback(detailsActivity, video));
    }

    @Override
    public Object g() {
        // This supplier requires the delegate to be the persistence store.
        return ((com.google.android.datatransport.runtime.scheduling.persistence.c) this.delegate).i();
    }

    /**
     * The remaining item actions are forwarded to the dispatcher with this object as the listener.
     */
    @Override
    public void onCastClick(Object obj, int i) {
        ItemClickDispatcher.onCastClick(this, obj, i);
    }

    @Override
    public void onDeleteClick(Object obj, int i) {
        ItemClickDispatcher.onDeleteClick(this, obj, i);
    }

    @Override
    public void onDownloadClick(Object obj, int i) {
        ItemClickDispatcher.onDownloadClick(this, obj, i);
    }

    @Override
    public void onViewMoreClick(Section section) {
        ItemClickDispatcher.onViewMoreClick(this, section);
    }

    @Override
    public void onViewedClick(Object obj, int i) {
        ItemClickDispatcher.onViewedClick(this, obj, i);
    }
}
