package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;

/* un-genericed */public class ListeningModeTable$GroupsMap extends HashMap {
}
