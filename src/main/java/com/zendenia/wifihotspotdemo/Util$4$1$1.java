package com.zendenia.wifihotspotdemo;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.vending.licensing.Obfuscator;

class Util$4$1$1 implements Runnable {
    final Util$4$1 outer;
    private final Context context;
    private final Obfuscator obfuscator;
    private final Util.Callback callback;

    Util$4$1$1(Util$4$1 owner, Context context, Obfuscator obfuscator, Util.Callback callback) {
        this.outer = owner;
        this.context = context;
        this.obfuscator = obfuscator;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stores an obfuscated value in the preferences before passing the result on.
        if (((Boolean) ReflectionHelper.callMethod(Util.singletonInstance, ReflectionHelper.decodeString(Util.stringData, 813688801, 958260116, 777908978))).booleanValue()) {
            // The preferences are fetched by a decoded method name, with a decoded name and 0 as
            // its arguments.
            SharedPreferences prefs = (SharedPreferences) ReflectionHelper.callMethodWithArgs(this.context, ReflectionHelper.decodeString(Util.stringData, 876734192, 761656178, 320337872), ReflectionHelper.decodeString(Util.stringData, 431619474, 630058382, 387314825), Integer.valueOf(0));
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ReflectionHelper.callMethod(prefs, ReflectionHelper.decodeString(Util.stringData, 485880208, 101580124, 578812210));
            // The name of the editor method that is called later with a key and a value.
            String editorMethod = ReflectionHelper.decodeString(Util.stringData, 795472576, 355857877, 806875599);
            Object[] editorArgs = new Object[2];
            // The first slot of the editor arguments holds the decoded key.
            editorArgs[0] = ReflectionHelper.decodeString(Util.stringData, 502788447, 493220227);
            Obfuscator encoder = this.obfuscator;
            String encoderMethod = ReflectionHelper.decodeString(Util.stringData, 454687983, 425983393, 530315956);
            Object[] encoderArgs = new Object[1];
            Object target = Util.nullObject;
            int[] data = Util.stringData;
            encoderArgs[0] = "" + (Long) ReflectionHelper.callDeclaredMethod(Util.class, target, ReflectionHelper.decodeString(data, 127925692, 846066003));
            editorArgs[1] = ReflectionHelper.callMethodWithArgs(encoder, encoderMethod, encoderArgs);
            ReflectionHelper.callMethodWithArgs(editor, editorMethod, editorArgs);
            // A no-argument editor method is called only after the entry has been put.
            ReflectionHelper.callMethod(editor, ReflectionHelper.decodeString(Util.stringData, 104070839, 693103741, 297269496));
        }

        // Runs after the preference branch or in place of it, so the callback is told on both
        // branches.
        ReflectionHelper.callMethod(this.callback, ReflectionHelper.decodeString(Util.stringData, 625471208, 223345404, 659418621));
    }
}
