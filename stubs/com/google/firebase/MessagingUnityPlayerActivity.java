// Stand-in for Firebase Unity's messaging activity: the Unity activity as it is.
package com.google.firebase;

import com.unity3d.player.UnityPlayerActivity;

public class MessagingUnityPlayerActivity extends UnityPlayerActivity {
}
