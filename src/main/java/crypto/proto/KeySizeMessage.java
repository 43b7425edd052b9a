package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeySizeMessage extends GeneratedMessageLite
{
  private static final KeySizeMessage DEFAULT_INSTANCE;
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  public static final int VERSION_FIELD_NUMBER = 3;
  private int keySize_;
  private int version_;

  static
  {
    KeySizeMessage instance = new KeySizeMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(KeySizeMessage.class, instance);
  }

  public final int getKeySize()
  {
    return this.keySize_;
  }

  public static KeySizeBuilder newBuilder()
  {
    return (KeySizeBuilder)DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
  }

  public static void setKeySize(KeySizeMessage message, int keySize)
  {
    message.keySize_ = keySize;
  }

  public static KeySizeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal() + 1)
    {
    default:
      throw new UnsupportedOperationException();
    case 2:
      return null;
    case 1:
      return Byte.valueOf((byte) 1);
    case 6:
      return DEFAULT_INSTANCE;
    case 5:
      return new KeySizeBuilder(DEFAULT_INSTANCE);
    case 4:
      return new KeySizeMessage();
    case 3:
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u000b\u0003\u000b", new Object[] { "keySize_", "version_" });
    case 7:
    }
    Parser parser = PARSER;
    if (parser == null)
      synchronized (KeySizeMessage.class)
      {
        parser = PARSER;
        if (parser == null)
        {
          parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
          PARSER = parser;
        }
      }
    return parser;
  }
}
