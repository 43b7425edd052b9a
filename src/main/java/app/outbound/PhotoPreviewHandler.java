/*
 * Handles a tap on a photo: the first argument is the tapped index, and the second is ignored. It
 * reads the current photo list from the view model, maps each photo to its URL, and opens the
 * preview screen with every URL and the start index. When there are no photos, it does nothing.
 */
package app.outbound;

import android.os.Bundle;

import com.fenrorel.twms.pda.R;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;
import com.fenrorel.twms.pda.ui.outbound.OutboundDetailFragment;

import java.util.ArrayList;
import java.util.List;
import androidx.navigation.fragment.NavHostFragment;

// 点击照片：收集全部照片 url 后跳转预览页
public final class PhotoPreviewHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final OutboundDetailFragment fragment;

    public PhotoPreviewHandler(OutboundDetailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object index, Object second) {
        int startIndex = ((Number) index).intValue();
        OutboundDetailFragment fragment = this.fragment;
        // A list that has not been set yet (null) is treated as empty.
        Iterable photos = (List) fragment.getViewModel().photosLiveData.getValue();
        if (photos == null) photos = kotlin.collections.CollectionsKt.emptyList();
        // collectionSizeOrDefault presizes the URL list to the collection's size, or to 10 for an
        // Iterable that is not a Collection.
        ArrayList urls = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(photos, 10));
        for (OutboundPhoto photo : (Iterable<OutboundPhoto>) photos) {
            urls.add(photo.getUrl());
        }
        if (!urls.isEmpty()) {
            // 传全部 url + 点击索引
            String[] urlArray = (String[]) urls.toArray(new String[0]);
            androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            bundle.putStringArray("urls", urlArray);
            // startIndex is passed unchanged. It indexes into the urls array built from the same
            // photo list, in the same order.
            bundle.putInt("startIndex", startIndex);
            navController.navigate(R.id.action_outboundDetail_to_photoPreview, bundle);
        }
        return kotlin.Unit.INSTANCE;
    }
}
