package unnamed;

public class FloatValuesItem extends FilterItem{
    public float brightness;//亮度
    public float contrast;//对比度
    public float saturation;//饱和度
    public float sharpness;//锐化
}
