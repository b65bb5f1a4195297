package com.rennoro.nuts.glide;

import com.rennoro.nuts.entity.greendao.Resource;

/**
 * An image Resource Glide loads through CropResourceLoader, cut to the resource's crop box when it
 * has one.
 */
public class CropResource {
    private Resource resource;

    public CropResource(Resource resource) {
        this.resource = resource;
    }

    public Resource getResource() {
        return resource;
    }
}
