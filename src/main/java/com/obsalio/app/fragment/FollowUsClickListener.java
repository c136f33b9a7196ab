/*
 * Click handler for the follow-us screen. The header close button finishes the activity, and the
 * follow button only writes an info log entry.
 */
package com.obsalio.app.fragment;

import android.view.View;

import com.obsalio.util.R;

final class FollowUsClickListener implements View.OnClickListener {

    final FollowUsFragment fragment;

    FollowUsClickListener(FollowUsFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(View v) {
        // The close button is matched by id, and the follow button below by view identity.
        if (v.getId() == R.Id.headerClose) {
            fragment.finishActivity();
        }
        // 关注我们
        if (v == fragment.followButton) {
            fragment.logger.info("Follow Us");
        }
    }

}
