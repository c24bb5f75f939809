// Stand-in for TUIKit TUICore's BaseFragment: the fragment base of the TUIKit pages.
package com.tencent.qcloud.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
