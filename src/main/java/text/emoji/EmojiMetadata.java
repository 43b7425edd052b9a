package text.emoji;

import flatbuffer.MetadataItem;
import repo.MetadataRepo;

/** One emoji of a repo: its index there and its metadata table. */
public final class EmojiMetadata {
    public final MetadataRepo repo;
    public final int index;
    private final MetadataItem item;

    public EmojiMetadata(MetadataRepo repo, int index, MetadataItem item) {
        this.repo = repo;
        this.index = index;
        this.item = item;
    }

    public MetadataItem getMetadataItem() {
        return item;
    }
}
