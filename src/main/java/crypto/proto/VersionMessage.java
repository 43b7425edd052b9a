package crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionMessage extends GeneratedMessageLite
{
  private static final VersionMessage DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  static
  {
    VersionMessage instance = new VersionMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, instance);
  }

  public static VersionMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static VersionMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionMessage defaultInstance()
  {
    return DEFAULT_INSTANCE;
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
      return new VersionMessageBuilder(DEFAULT_INSTANCE);
    case 4:
      return new VersionMessage();
    case 3:
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[] { "version_" });
    case 7:
    }
    Parser parser = PARSER;
    if (parser == null)
      synchronized (VersionMessage.class)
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
