/*
 * Implements five callback interfaces over one stored target, and kind chooses the path in apply
 * and invoke. apply sends kind 1 to b_2.C and every other kind to AppLovinNativeAdImpl.a.
 * transform ignores kind and evaluates a transfer function with the stored binding. onSuccess
 * ignores kind, handles the intent of a received cloud message, then asks for proxied notification
 * data and listens for it with a new adapter of kind 5.
 */
package app.dispatch;

import analytics.VideoListener;

import com.applovin.impl.h5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import function.Mapper;

import graphics.CharacterDetailsBinding;
import graphics.DoubleTransform;
import graphics.TransferFunctions;

import media.VideoSize;

import messaging.IntentHandler;

import util.Listeners;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class MessageCallbackAdapter implements mf1, Mapper, DoubleTransform, Listeners.ResultListener, OnSuccessListener {
    // Selects the branch taken by apply and invoke.
    public final int kind;
    public final Object target;

    public MessageCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // function.Mapper
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.C((com.applovin.impl.sdk.ad.b_2) this.target, (h5) obj);
            default:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) this.target, (h5) obj);
        }
    }

    @Override // graphics.DoubleTransform
    public double transform(double d) {
        // The stored binding is passed to TransferFunctions.evaluate along with the input.
        CharacterDetailsBinding binding = (CharacterDetailsBinding) this.target;
        float[] table = TransferFunctions.table;
        return TransferFunctions.evaluate(binding, d);
    }

    @Override // yads.mf1
    public void invoke(Object obj) {
        // Kind 0 forwards to zn0.g, and any other value delivers the stored size to a video
        // listener.
        switch (this.kind) {
            case 0:
                zn0.g((ce2) this.target, (me2) obj);
                break;
            default:
                VideoSize size = (VideoSize) this.target;
                ((VideoListener) obj).onVideoSizeChanged(size);
                int width = size.width;
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        CloudMessage cloudMessage = (CloudMessage) obj;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.l;
        // A null message is ignored, and no further request is made.
        if (cloudMessage != null) {
            IntentHandler.handle(cloudMessage.getIntent());
            // The new listener runs this same method on the next result when that succeeds, on
            // firebaseMessaging.g. It casts the result to CloudMessage, so each non-null result
            // leads to another request.
            firebaseMessaging.d.c.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new MessageCallbackAdapter(firebaseMessaging, 5));
        }
    }

    /**
     * Sets kind 4, so invoke takes the video-size path and apply would take its default path.
     */
    public MessageCallbackAdapter(VideoListener.EventInfo eventInfo, VideoSize size) {
        this.kind = 4;
        this.target = size;
    }
}
