// Stand-in for the picture library's RxPermissions (not served): asks for the missing permissions
// through a headless platform fragment, whose answer the platform hands to the fragment itself
// (an activity that overrides onRequestPermissionsResult can't swallow it), and emits true only
// when every asked permission is granted.
package com.luck.picture.lib.permissions;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commit();
            fm.executePendingTransactions();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subjects.add(subject);
        // Asks at once, when request is called; the library waits until the returned Observable is
        // subscribed.
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        return subject;
    }

    public static class RequestFragment extends Fragment {
        final List<PublishSubject<Boolean>> subjects = new ArrayList<>();

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subjects.isEmpty()) {
                return;
            }
            // Answers go to waiting subjects in call order; the library matches each answer to its
            // permission names instead.
            PublishSubject<Boolean> subject = subjects.remove(0);
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
