package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyValueMessage extends GeneratedMessageLite
{
  private static final KeyValueMessage DEFAULT_INSTANCE;
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private static volatile Parser PARSER;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  private ByteString keyValue_ = ByteString.EMPTY;

  static
  {
    KeyValueMessage instance = new KeyValueMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, instance);
  }

  public final ByteString getKeyValue()
  {
    return this.keyValue_;
  }

  public final int getVersion()
  {
    return this.version_;
  }

  public static void setKeyValue(KeyValueMessage message, ByteString keyValue)
  {
    message.keyValue_ = keyValue;
  }

  public static void clearVersion(KeyValueMessage message)
  {
    message.version_ = 0;
  }

  public static KeyValueBuilder newBuilder()
  {
    return (KeyValueBuilder)DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
  }

  public static KeyValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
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
      return new KeyValueBuilder(DEFAULT_INSTANCE);
    case 4:
      return new KeyValueMessage();
    case 3:
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u000b\u0003\n", new Object[] { "version_", "keyValue_" });
    case 7:
    }
    Parser parser = PARSER;
    if (parser == null)
      synchronized (KeyValueMessage.class)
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
