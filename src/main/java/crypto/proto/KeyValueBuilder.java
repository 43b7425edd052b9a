/*
 * Builder for KeyValueMessage that the message's dynamicMethod creates for NEW_BUILDER. It is
 * handed the message's shared default instance, which getDefaultInstanceForType returns unchanged.
 */
package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedBuilder;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class KeyValueBuilder extends GeneratedBuilder
  implements MessageLiteOrBuilder
{
  public KeyValueBuilder(GeneratedMessageLite defaultInstance)
  {
    super(defaultInstance);
  }

  @Override
  public final GeneratedMessageLite getDefaultInstanceForType()
  {
    // Returns the object given to the constructor, which is the shared default when the builder
    // comes from newBuilder.
    return this.defaultInstance;
  }

  @Override
  public final GeneratedBuilder clone()
  {
    return cloneBuilder();
  }
}
