package unnamed;

/**
 * 编解码和加解密类接口
 * 
 */
public interface ByteCodec {
    /**
     * 编码
     * 
     * @param content 原始数组
     * @return 编码后的数组
     */
    public byte[] encode(byte[] content);

    /**
     * 解码
     * 
     * @param content 原始数组
     * @return 解码后的数组
     */
    public byte[] decode(byte[] content);
}
