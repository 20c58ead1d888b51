package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions (served by JitPack only): asks the system for the runtime permissions
 * not yet granted, through a fragment without a view added to the activity, and emits one
 * Permission per name asked, in the order given, once the user has answered (at once when all are
 * granted already).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                return Observable.fromArray(permissions).map(name -> new Permission(name, true, false));
            }
            return requestFragment().request(missing.toArray(new String[0]))
                    .flatMap(answers -> Observable.fromArray(permissions).map(name -> {
                        Integer result = answers.get(name);
                        boolean granted = !missing.contains(name)
                                || (result != null && result == PackageManager.PERMISSION_GRANTED);
                        return new Permission(name, granted,
                                !granted && activity.shouldShowRequestPermissionRationale(name));
                    }));
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Holds one request at a time and hands on the system's answer. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private AsyncSubject<Map<String, Integer>> answers;

        Observable<Map<String, Integer>> request(String[] names) {
            AsyncSubject<Map<String, Integer>> request = AsyncSubject.create();
            answers = request;
            requestPermissions(names, REQUEST_CODE);
            return request;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || answers == null) {
                return;
            }
            Map<String, Integer> byName = new HashMap<>();
            for (int i = 0; i < names.length && i < results.length; i++) {
                byName.put(names[i], results[i]);
            }
            AsyncSubject<Map<String, Integer>> current = answers;
            answers = null;
            current.onNext(byName);
            current.onComplete();
        }
    }
}
